all:
	javac -d out $$(find src -name "*.java")
	timeout 60 java -cp out com.cmcc.mm7.vasp.service.MM7ReceiverTest
